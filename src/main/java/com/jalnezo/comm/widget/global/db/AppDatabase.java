/*
 * Provides one lazily built Room database shared by the whole process, with four DAO accessors and
 * the hand-written schema steps from version 1 to 4. getDatabase builds it on first call from the
 * application context and returns the same instance after that; Room finds the generated
 * AppDatabase_Impl subclass by its name. AppDatabase_Impl also replays the three Migration objects
 * to create a fresh file, so a schema change belongs in a new migration that both paths pick up.
 */
package com.jalnezo.comm.widget.global.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.IdiomWordDao;
import unnamed.SearchHistoryDao;
import unnamed.SentenceCategoryDao;
import unnamed.SentenceDao;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.AppContextHolder;

public abstract class AppDatabase extends RoomDatabase {

    public abstract SearchHistoryDao widgetSearchHistoryDao();
    public abstract SentenceDao sentenceDao();
    public abstract SentenceCategoryDao sentenceCategoryDao();
    public abstract IdiomWordDao idiomWordDao();

    /**
     * Stays null until the first getDatabase call, which sets it; later calls return it unchanged.
     */
    public static AppDatabase instance;

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // check is quoted because it is an SQL keyword; the unique index on id repeats what
            // the primary key already enforces.
            database.execSQL("create table if not exists sentence(id text not null primary key, create_time integer not null default 0, update_time integer not null default 0, content text not null, author text, category_id text, list_sort integer not null default 0, 'check' integer not null default 0);");
            database.execSQL("create unique index if not exists index_sentence_id on sentence(id);");
            database.execSQL("create table if not exists sentence_category(id text not null primary key, create_time integer not null default 0, update_time integer not null default 0, title text not null);");
            database.execSQL("create unique index if not exists index_sentence_category_id on sentence_category(id);");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("create table if not exists how_idiom_word(word text not null primary key, pinyin text not null, derivation text, example text, explanation text not null, similar text, opposite text, wordsex text not null, show_num integer not null default 0, is_show integer not null default 1);");
            database.execSQL("create unique index if not exists index_how_idiom_word_word on how_idiom_word(word);");
            database.execSQL("create index if not exists index_how_idiom_word_is_show on how_idiom_word(is_show);");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // The new column is nullable, so rows that already exist get NULL for type.
            database.execSQL("ALTER TABLE how_idiom_word ADD COLUMN type text;");
        }
    };

    public static synchronized AppDatabase getDatabase() {
        if (instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(
                    AppContextHolder.getContext().getApplicationContext(),
                    AppDatabase.class, "app.db"
            );
            // Allowing main-thread queries keeps DAO calls from the UI thread from throwing;
            // fallbackToDestructiveMigration drops and recreates the tables when the listed
            // migrations cannot reach version 4 from the stored version.
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4);
            instance = (AppDatabase) builder.build();
        }
        return instance;
    }
}
