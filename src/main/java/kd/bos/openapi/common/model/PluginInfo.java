/*
 * Pairs a plugin class name with the set of PluginType values it covers and an optional Integer
 * origin type, set through constructors or accessors.
 */
package kd.bos.openapi.common.model;

import java.util.Set;

import kd.bos.openapi.common.constant.PluginType;

public class PluginInfo {

    private String className;
    /**
     * Public, like originType, so callers may write it directly and bypass setTypes. The set is
     * stored as passed, not copied.
     */
    public Set<PluginType> types;

    public Integer originType;

    /**
     * Leaves className, types and originType all null.
     */
    public PluginInfo(){}

    /**
     * originType stays null with this constructor.
     */
    public PluginInfo(String className, Set<PluginType> types) {
        this.className = className;
        this.types = types;
    }

    public PluginInfo(String className, Set<PluginType> types, Integer originType) {
        this.className = className;
        this.types = types;
        this.originType = originType;
    }

    public String getClassName() {
        return className;
    }

    public Set<PluginType> getTypes() {
        return types;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setTypes(Set<PluginType> types) {
        this.types = types;
    }

    public Integer getOriginType() {
        return originType;
    }

    public void setOriginType(Integer originType) {
        this.originType = originType;
    }
}
