// Stand-in for AdMob's reward item (an ad service that is not rebuilt here).
package com.google.android.gms.ads.reward;

/**
 * Empty in this stub, unlike AdMob's RewardItem, which reports getType and getAmount.
 */
public final class RewardItem {
}
