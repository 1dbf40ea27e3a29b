package slider;

/**
 * Stand-in for the image carousel's item: the address of one image.
 */
public final class CarouselItem {
    public final String imageUrl;

    public CarouselItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
