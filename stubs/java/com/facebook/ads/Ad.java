/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
 * this app calls. See README.md.
 */
package com.facebook.ads;

/**
 * Any ad, as its listener sees it.
 */
public interface Ad {
}
