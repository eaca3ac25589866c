package app.holder;

/**
 * @Description 单例持有类，主要保持单例实例，以及获取单例实例类名
 */
public final class InstanceHolder {

    /**
     * 单例实例
     */
    public static final InstanceHolder INSTANCE = new InstanceHolder();
    /**
     * 单例实例类名
     */
    public static final String CLASS_NAME = InstanceHolder.class.getSimpleName();

}
