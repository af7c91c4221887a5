package unnamed;

/** The tiny card of the average rating. */
public interface AverageRatingCard extends TinyCardView {
    void setRating(double rating);
}
