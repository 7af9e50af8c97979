package support.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Attachment types that may be sent whatever their size.
 */
public final class MimeTypes {

    public static final Set<String> noSizeLimitTypes = new HashSet<>(Arrays.asList("text/plain"));
}
