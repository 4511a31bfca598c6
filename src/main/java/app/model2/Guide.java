/*
 * Holds a title drawable, a text and an image drawable, all set once by the constructor. It has no
 * JSON mapping and no setters, so changing any part takes a new Guide.
 */
package app.model2;

import android.graphics.drawable.Drawable;

public class Guide
{
    private Drawable title;
    private String   text;
    private Drawable image;

    public Guide(Drawable title, String text, Drawable image)
    {
        this.title = title;
        this.text  = text;
        this.image = image;
    }

    public Drawable getImage()
    { return image; }

    public String getText()
    { return text; }

    public Drawable getTitle()
    { return title; }

    @Override
    public String
    toString()
    { return "Guide{" +
             "title=" + title +
             ", text='" + text + '\'' +
             ", image=" + image +
             '}'; }
}
