/*
 * Callback contract of thirteen void methods, most taking one to four strings and a few taking
 * none. Since nothing is returned, an implementer must act on each call or keep its own state.
 */
package app.onekey;

public interface OneKeyLoginListener {

    public void lin(String str, String str2);

    public void requestMsg(String str);

    public void baseViewHolder(String str);

    public void getenv(String key);

    public void itemType(String configKey);

    public void onCancel();

    public void holder(String str, String str2, String str3);

    public void onFinish();

    public void getNewBuilder(String str, String str2, String str3, String str4);

    public void addLoginListener(String configKey);

    public void addNewOrder(String str);

    public void onTitle(String title);

    public void onClose();

}
