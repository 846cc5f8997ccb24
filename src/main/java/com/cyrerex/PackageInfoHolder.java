package com.cyrerex;

/**
 * Carries one package's name and game check result from the background step to the result handler,
 * with the receiver that handles it.
 */
public class PackageInfoHolder {
    final PackageReceiver receiver;
    String packageName;
    Boolean isGame;

    public PackageInfoHolder(PackageReceiver receiver, String packageName, Boolean isGame) {
        this.receiver = receiver;
        this.packageName = packageName;
        this.isGame = isGame;
    }
}
