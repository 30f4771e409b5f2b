package unnamed;

/**
 * Implementations supply both strategies. Each getter returns one half of the pair.
 */
public abstract class StrategyPair {

    /**
     * @return the secondary strategy
     */
    public abstract AbstractEventHandler getSecondaryStrategy();

    /**
     * @return the primary strategy
     */
    public abstract PrimaryStrategy getPrimaryStrategy();

}
