package com.selvador.ang;

/**
 * What the show strategies of one manager share: the cache strategy, the ad impl and the show
 * times.
 */
public class AdContext {

    /**
     * All three are fixed at construction. Every strategy built on the same context sees the same
     * cache and the same show times.
     */
    private final AdPriorityStrategy strategy;
    private final Ad adImpl;
    private final AdStat stat;

    public AdContext(AdPriorityStrategy strategy, Ad adImpl, AdStat stat) {
        this.strategy = strategy;
        this.adImpl = adImpl;
        this.stat = stat;
    }

    public AdPriorityStrategy getStrategy() {
        return strategy;
    }

    public Ad getAdImpl() {
        return adImpl;
    }

    public AdStat getStat() {
        return stat;
    }
}
