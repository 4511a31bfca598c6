package app.view.ext;

import app.shape.ShapeModel;

/**
 * Interface to be implemented by views that have a shape model.
 */
public interface ShapeHolder {
    /**
     * How the given model is applied is left to the implementing view.
     */
    void setShapeModel(ShapeModel shapeModel);
}
