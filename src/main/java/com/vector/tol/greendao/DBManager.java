package com.vector.tol.greendao;

import android.content.Context;

import com.vector.tol.greendao.gen.DaoMaster;
import com.vector.tol.greendao.gen.DaoSession;

/**
 * Opens the app's one database and hands out its cached DaoSession.
 */
public class DBManager {

    private static DaoSession sDaoSession;

    public static synchronized DaoSession getDaoSession(Context context) {
        if (sDaoSession == null) {
            // OpenHelper, unlike DevOpenHelper, keeps the stored tables when the schema version rises.
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), "tol.db") {};
            sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return sDaoSession;
    }
}
