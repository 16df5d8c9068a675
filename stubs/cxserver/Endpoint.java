// Server replacement: one endpoint of the app's server; answers a parsed request with the JSON text.
package cxserver;

interface Endpoint {

    /**
     * Returns the whole JSON answer, or throws Answer.Refusal for a failure answer.
     */
    String answer(Request request);
}
