package com.tb.cx.mainjourney.bean;

/**
 * One destination card of the empty journey page: a title, a line of text and an image
 * address.
 */
public class JoueneyImage {

    private String Text;
    private String Texts;
    private String Image;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getTexts() {
        return Texts;
    }

    public void setTexts(String Texts) {
        this.Texts = Texts;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }
}
