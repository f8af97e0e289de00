/*
 * Callback through which a chosen language reaches whatever implements this interface.
 */
package callback;

import app.locale.Language;

public interface LanguageListener {
    void onLanguageSelected(Language language);
}
