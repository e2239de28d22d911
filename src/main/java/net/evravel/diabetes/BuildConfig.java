package net.evravel.diabetes;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
