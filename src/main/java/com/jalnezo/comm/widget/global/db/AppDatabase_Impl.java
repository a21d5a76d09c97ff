package com.jalnezo.comm.widget.global.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.IdiomWordDao;
import unnamed.IdiomWordDaoImpl;
import unnamed.SearchHistoryDao;
import unnamed.SearchHistoryDaoImpl;
import unnamed.SentenceCategoryDao;
import unnamed.SentenceCategoryDaoImpl;
import unnamed.SentenceDao;
import unnamed.SentenceDaoImpl;
import unnamed.u26f;
import unnamed.u860;
import unnamed.uc59;

/**
 * Concrete database. Each DAO is created on first request and then reused for the life of this
 * object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile SearchHistoryDaoImpl widgetSearchHistoryDaoImpl;

  public volatile SentenceDaoImpl sentenceDaoImpl;

  public volatile SentenceCategoryDaoImpl sentenceCategoryDaoImpl;

  public volatile IdiomWordDaoImpl idiomWordDaoImpl;

  @Override
  public final u26f Ͷ(DatabaseConfiguration configuration) {
    // Delegate version 4 is the highest migration target in AppDatabase, and raising it needs a
    // matching migration. Room checks the stored identity hash against these strings when opening,
    // so any schema change needs new hashes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public final void Ͳ(uc59 sqlite) {
        com.jalnezo.comm.widget.global.db.AppDatabase_Impl.this.Ͱ = sqlite;
        com.jalnezo.comm.widget.global.db.AppDatabase_Impl.this.ϣ(sqlite);
      }
    }, "0ca25741e90d7192b8eb81c0b8105a40", "e8733ba389cef4af5ae6322be8c76f09");
    final u26f.u372.u370 _builder = u26f.u372.Ͱ(configuration.ͱ);
    _builder.ͱ = configuration.Ͳ;
    _builder.Ͳ = _openCallback;
    return configuration.Ͱ.Ͱ(_builder.Ͱ());
  }

  @Override
  public final List ͷ() {
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends u860>> Ϳ() {
    final Set<Class<? extends u860>> _autoMigrationSpecsSet = new HashSet<Class<? extends u860>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> Ϗ() {
    // Capacity 4 matches the four DAOs. None of them lists any required classes.
    final HashMap<Class<?>, List<Class<?>>> _daoMapping = new HashMap<Class<?>, List<Class<?>>>(4);
    _daoMapping.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _daoMapping.put(SentenceCategoryDao.class, Collections.<Class<?>>emptyList());
    _daoMapping.put(SentenceDao.class, Collections.<Class<?>>emptyList());
    _daoMapping.put(IdiomWordDao.class, Collections.<Class<?>>emptyList());
    return _daoMapping;
  }

  @Override
  public final InvalidationTracker ͳ() {
    // There are no shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for tables named here, so a new entity table must be added to
    // this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_search_history","sentence","sentence_category","how_idiom_word");
  }

  @Override
  public final SearchHistoryDao widgetSearchHistoryDao() {
    // Double-checked locking. The volatile field makes a fully built DAO visible to other threads,
    // and the second check under the lock stops two threads from each creating one.
    if (widgetSearchHistoryDaoImpl != null) {
      return widgetSearchHistoryDaoImpl;
    } else {
      synchronized(this) {
        if(widgetSearchHistoryDaoImpl == null) {
          widgetSearchHistoryDaoImpl = new SearchHistoryDaoImpl(this);
        }
        return widgetSearchHistoryDaoImpl;
      }
    }
  }

  @Override
  public final SentenceDao sentenceDao() {
    if (sentenceDaoImpl != null) {
      return sentenceDaoImpl;
    } else {
      synchronized(this) {
        if(sentenceDaoImpl == null) {
          sentenceDaoImpl = new SentenceDaoImpl(this);
        }
        return sentenceDaoImpl;
      }
    }
  }

  @Override
  public final SentenceCategoryDao sentenceCategoryDao() {
    if (sentenceCategoryDaoImpl != null) {
      return sentenceCategoryDaoImpl;
    } else {
      synchronized(this) {
        if(sentenceCategoryDaoImpl == null) {
          sentenceCategoryDaoImpl = new SentenceCategoryDaoImpl(this);
        }
        return sentenceCategoryDaoImpl;
      }
    }
  }

  @Override
  public final IdiomWordDao idiomWordDao() {
    if (idiomWordDaoImpl != null) {
      return idiomWordDaoImpl;
    } else {
      synchronized(this) {
        if(idiomWordDaoImpl == null) {
          idiomWordDaoImpl = new IdiomWordDaoImpl(this);
        }
        return idiomWordDaoImpl;
      }
    }
  }
}
