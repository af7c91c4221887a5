// Stands in for the promotions library's read of its cache (a bundled copy): the batch of
// promotions it holds, or null for none.
package unnamed;

public final class BatchResult {
    public final Batch batch;

    public BatchResult(Batch batch) {
        this.batch = batch;
    }
}
