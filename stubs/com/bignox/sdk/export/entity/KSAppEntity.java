package com.bignox.sdk.export.entity;

/** Stand-in for the Nox SDK (not the real SDK): the app, the object of init and exit results. */
public class KSAppEntity {
}
