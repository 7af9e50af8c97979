/*
 * Reads a whole asset from the app's AssetManager into one String, or returns null if it can't be
 * opened or read.
 */
package support.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    public static final String TAG = "a";

    public static String readAsset(Context mContext, String filename) {
        InputStream inputStream = null;
        BufferedReader reader = null;
        try{
            inputStream = mContext.getAssets().open(filename);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();

            String line = null;
            while((line = reader.readLine()) != null){
                // readLine drops line terminators and none are added back, so lines "a" and "b"
                // come back as "ab".
                builder.append(line);
            }
            return builder.toString();

        } catch (IOException e) {
            // The error is only logged; execution falls through to return null.
            Logger2.logDebug(TAG, "Error reading the file : " + e.getMessage());
        } finally{
            // A failure while closing is swallowed so it can't replace the returned string.
            try {
                if(inputStream != null){
                    inputStream.close();
                }

                if(reader != null){
                    reader.close();
                }
            } catch (IOException e) {
                //ignore
            }
        }
        return null;
    }
}
