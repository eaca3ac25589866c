/*
 * Reads the text translation history through the database's TextTransHistoryDao, which
 * historyDao() fetches anew from the app context on every call, so this class caches nothing.
 */
package data;

import com.evtalix.translator.data.source.local.database.AppDatabase;
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean;
import com.evtalix.translator.data.source.local.database.dao.TextTransHistoryDao;

import java.util.List;

import app.util.AppContextHolder;

/** The text translation history in the app's database. */
public final class HistoryRepository {
    public static final HistoryRepository instance = new HistoryRepository();

    public static TextTransHistoryDao historyDao() {
        return AppDatabase.getDatabase(AppContextHolder.getContext()).textTransHistoryDao();
    }

    /**
     * Any count above zero counts as history, so a single saved translation is enough.
     */
    public static boolean hasHistory() {
        return historyDao().count() > 0;
    }

    /** The newest ten translations, newest first. */
    public List<TextTransHistoryBean> getRecentTenHistory() {
        return historyDao().getRecentHistory(10);
    }
}
