package kd.bos.openapi.common.constant;

import kd.bos.dataentity.resource.ResManager;

/**
 * Keeps an enum's text with its resource id, and loads the text for the current language when asked.
 */
public class MultiLangEnumBridge {

    private final String text;
    private final String resourceId;
    private final String project;

    public MultiLangEnumBridge(String text, String resourceId, String project) {
        this.text = text;
        this.resourceId = resourceId;
        this.project = project;
    }

    public String loadKDString() {
        return ResManager.loadKDString(text, resourceId, project);
    }
}
