/*
 * Holds one language option: its code, display name, flag drawable id, and a mutable select flag
 * that LanguageAdapter_new toggles and reads when binding.
 */
package com.obvador.drawsketch.lag;

public class LanguageModel_new {
    public String lan_code;
    public String lan_name;
    public boolean select;
    public int drawRes;

    /**
     * The lan_language argument is stored in lan_name.
     */
    public LanguageModel_new(String lan_code, String lan_language, boolean select, int drawRes) {
        this.lan_code = lan_code;
        this.lan_name = lan_language;
        this.select = select;
        this.drawRes = drawRes;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
