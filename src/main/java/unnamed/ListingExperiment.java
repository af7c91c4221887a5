package unnamed;

/** A store listing experiment: its name, how far it is, its result and how many days it ran. */
public final class ListingExperiment {
    /** How far an experiment is. */
    public enum Status {
        RUNNING, FINISHED, STOPPED
    }

    private final String name;
    private final Status status;
    private final boolean result;
    private final int count;

    public ListingExperiment(String name, Status status, boolean result, int count) {
        this.name = name;
        this.status = status;
        this.result = result;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return status;
    }

    /** Whether a variant did better than the current listing. */
    public boolean getResult() {
        return result;
    }

    /** The days the experiment has run. */
    public int getCount() {
        return count;
    }
}
