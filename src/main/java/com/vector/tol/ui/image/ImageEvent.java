package com.vector.tol.ui.image;

import java.util.List;

public class ImageEvent {

    private List<Image> images;
    private List<Image> selectedImages;

    public ImageEvent(List<Image> images, List<Image> selectedImages) {
        this.images = images;
        this.selectedImages = selectedImages;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Image> getSelectedImages() {
        return selectedImages;
    }
}
