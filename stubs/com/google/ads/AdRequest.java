// Stand-in for the ad service's request for one ad.
package com.google.ads;

public class AdRequest {
}
