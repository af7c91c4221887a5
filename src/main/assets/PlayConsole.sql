CREATE TABLE User (id TEXT PRIMARY KEY, refreshTimeMillis INTEGER, expiryTimeMillis INTEGER);
CREATE TABLE DeveloperAccountAccess (userId TEXT NOT NULL, developerId INTEGER NOT NULL, position INTEGER,
  managedAppsRefreshTimeMillis INTEGER, managedAppsExpiryTimeMillis INTEGER, numAppsNeedingAttention INTEGER,
  pinnedAppsRefreshTimeMillis INTEGER, pinnedAppsExpiryTimeMillis INTEGER, PRIMARY KEY (userId, developerId));
CREATE TABLE Developer (id INTEGER PRIMARY KEY, name TEXT, title TEXT);
CREATE VIEW UserAccessibleDeveloper AS SELECT a.userId AS userId, d.id AS id, d.name AS name,
  a.position AS sortKey, d.title AS title FROM DeveloperAccountAccess a JOIN Developer d ON d.id = a.developerId;
CREATE TABLE App (userId TEXT NOT NULL, developerId INTEGER NOT NULL, id INTEGER NOT NULL, title TEXT,
  subtitle TEXT, description TEXT, refreshTime INTEGER, expiryTime INTEGER, position INTEGER,
  PRIMARY KEY (userId, developerId, id));
CREATE TABLE Detail (userId TEXT NOT NULL, developerId INTEGER NOT NULL, appId INTEGER NOT NULL,
  detailId INTEGER NOT NULL, detailSubId TEXT NOT NULL, data BLOB, refreshTimeMillis INTEGER,
  expiryTimeMillis INTEGER, PRIMARY KEY (userId, developerId, appId, detailId, detailSubId));
CREATE TABLE UserDetail (userId TEXT NOT NULL, userDetailId INTEGER NOT NULL, userDetailSubId TEXT NOT NULL,
  data BLOB, refreshTimeMillis INTEGER, expiryTimeMillis INTEGER, PRIMARY KEY (userId, userDetailId, userDetailSubId));
CREATE TABLE DeveloperDetail (userId TEXT NOT NULL, developerId INTEGER NOT NULL, developerDetailId INTEGER NOT NULL,
  developerDetailSubId TEXT NOT NULL, data BLOB, refreshTimeMillis INTEGER, expiryTimeMillis INTEGER,
  PRIMARY KEY (userId, developerId, developerDetailId, developerDetailSubId));
CREATE TABLE Review (userId TEXT NOT NULL, developerId INTEGER NOT NULL, appId INTEGER NOT NULL,
  reviewId TEXT NOT NULL, replyToReviewId TEXT, starRating INTEGER, review BLOB, serverTimeMillis INTEGER,
  readTimeMillis INTEGER, PRIMARY KEY (userId, developerId, appId, reviewId));
CREATE TABLE PinnedApp (userId TEXT NOT NULL, developerId INTEGER NOT NULL, appId INTEGER NOT NULL,
  PRIMARY KEY (userId, developerId, appId));
CREATE TABLE SyncedPinnedApp (userId TEXT NOT NULL, developerId INTEGER NOT NULL, appId INTEGER NOT NULL,
  PRIMARY KEY (userId, developerId, appId));
CREATE TABLE Settings (userName TEXT NOT NULL, developerId INTEGER NOT NULL, accountId TEXT, prefs BLOB,
  refreshTime INTEGER, expiryTime INTEGER, PRIMARY KEY (userName, developerId));
