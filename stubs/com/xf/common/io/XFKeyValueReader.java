// Stand-in for the XF engine's key=value asset reader (the engine cannot be had here).
package com.xf.common.io;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class XFKeyValueReader {
    private final Properties values = new Properties();

    public XFKeyValueReader(Context context, String assetName) throws IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            values.load(new InputStreamReader(in, "UTF-8"));
        }
    }

    public String getValue(String key) {
        return values.getProperty(key);
    }
}
