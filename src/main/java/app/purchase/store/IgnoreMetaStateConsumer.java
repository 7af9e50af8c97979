package app.purchase.store;

import com.jalrabex.model.MetaState;

import io.reactivex.functions.Consumer;

/**
 * Responds to updated meta state by doing nothing.
 */
public final class IgnoreMetaStateConsumer implements Consumer<MetaState> {
    /**
     * One shared stateless instance. The private constructor keeps it the only one.
     */
    public static final IgnoreMetaStateConsumer instance = new IgnoreMetaStateConsumer();

    private IgnoreMetaStateConsumer() {
    }

    @Override
    public final void accept(MetaState metaState) {
        // noop
    }
}
