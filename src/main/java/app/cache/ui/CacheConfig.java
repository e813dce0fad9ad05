package app.cache.ui;

import app.ads.AdRequestParams;
import app.cache.text.StringDecoder;

public final class CacheConfig extends AdRequestParams {
    public boolean enabled = false;

    public final String key1 = StringDecoder.decode("");

    public final String key2 = StringDecoder.decode("");

    public final String key3 = StringDecoder.decode("");

    public final String key4 = StringDecoder.decode("");

    public final String key5 = StringDecoder.decode("");

    public final String key6 = StringDecoder.decode("");

    public final String key7 = StringDecoder.decode("");

    public final String key8 = StringDecoder.decode("");

    public final String key9 = StringDecoder.decode("");

    public final String key10 = StringDecoder.decode("");

    public final String key11 = StringDecoder.decode("");

    public final String key12 = StringDecoder.decode("");

    public final String key13 = StringDecoder.decode("");

    public final String key14 = StringDecoder.decode("");

    public final String key15 = StringDecoder.decode("");

    public int count;
}
