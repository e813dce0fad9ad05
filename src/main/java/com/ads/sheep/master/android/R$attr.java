package com.ads.sheep.master.android;

/**
 * Empty: no attribute resources are declared.
 */
public final class R$attr
{
}
