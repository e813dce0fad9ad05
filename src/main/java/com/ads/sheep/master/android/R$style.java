package com.ads.sheep.master.android;

public final class R$style
{
    /**
     * ID of the only style declared here. It must match its packaged entry.
     */
    public static final int GdxTheme = 2130968576;
}
