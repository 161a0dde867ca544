package com.u8.sdk;

/** Stand-in for the U8 SDK (not the real SDK): one product of a product query. */
public class ProductQueryResult {
}
