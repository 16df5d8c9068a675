// Bean of the update check's answer (the root object), read by UpdateConfig with Gson.
package com.tb.cx.basis.newapp.bean;

/**
 * The update check's answer: Content holds Results, Reason and Allcalist (the version list).
 */
public class Root {

    private Content Content;

    public void setContent(Content Content) {
        this.Content = Content;
    }

    public Content getContent() {
        return Content;
    }

}
