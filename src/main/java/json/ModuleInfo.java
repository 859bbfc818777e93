/*
 * Pairs a class name with a ModuleConfig entry; only the config is exposed, as a public final
 * field.
 */
package json;

import modules.ModuleConfig;

public class ModuleInfo {
    private final String className;   //类名
    public final ModuleConfig.Entry config;//模块配置

    public ModuleInfo(String className, ModuleConfig.Entry config) {
        this.className = className;
        this.config = config;
    }
}
