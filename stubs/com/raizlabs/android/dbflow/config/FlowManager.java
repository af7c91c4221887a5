// Stand-in for DBFlow's FlowManager (not served): the members the content provider and the
// application call, over a plain SQLiteOpenHelper. Each database's schema is the app's asset
// "<name>.sql", run when the database is first opened.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import unnamed.TableAdapter;

/** Holds the application context and one open helper per database name. */
public final class FlowManager {
  private static Context context;
  private static final Map<String, SQLiteOpenHelper> databases = new HashMap<>();

  private FlowManager() {}

  /** Keeps the application context that the databases are opened with; another one reopens them. */
  public static synchronized void init(Context appContext) {
    Context application = appContext.getApplicationContext();
    if (application != context) {
      for (SQLiteOpenHelper helper : databases.values()) {
        helper.close();
      }
      databases.clear();
      context = application;
    }
  }

  /** The helper of the named database; its tables are created on first open. */
  public static synchronized SQLiteOpenHelper getDatabase(String name) {
    SQLiteOpenHelper helper = databases.get(name);
    if (helper == null) {
      if (context == null) {
        throw new IllegalStateException("FlowManager.init was not called");
      }
      helper = new SQLiteOpenHelper(context, name, null, 1) {
        @Override
        public void onCreate(SQLiteDatabase db) {
          try (InputStream in = context.getAssets().open(name + ".sql");
              Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*")) {
            while (statements.hasNext()) {
              db.execSQL(statements.next());
            }
          } catch (IOException e) {
            throw new IllegalStateException("No schema for database " + name, e);
          }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
      };
      databases.put(name, helper);
    }
    return helper;
  }

  /** The adapter that tells how rows are written to the named table. */
  public static TableAdapter getModelAdapter(String databaseName, String tableName) {
    return new TableAdapter();
  }
}
