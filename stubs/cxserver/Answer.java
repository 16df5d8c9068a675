// Server replacement: builds the JSON envelope that UserAppResponse reads (Results, Reason, Allcalist).
package cxserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Answer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Answer() {
    }

    static String ok(JsonElement allcalist, String reason) {
        JsonObject root = new JsonObject();
        root.addProperty("Results", true);
        root.addProperty("Reason", reason);
        root.add("Allcalist", allcalist);
        return GSON.toJson(root);
    }

    static String fail(String reason) {
        JsonObject root = new JsonObject();
        root.addProperty("Results", false);
        root.addProperty("Reason", reason);
        return GSON.toJson(root);
    }

    /**
     * Thrown by an endpoint for an unknown operation or bad input; its message is the Reason.
     */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String reason) {
            super(reason);
        }
    }
}
