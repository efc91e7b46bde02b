// Stand-in for Martin Pearman's DownloadManager library (outside code): a download query
// (android.app.DownloadManager.Query).
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;

import anywheresoftware.b4a.AbsObjectWrapper;

public class QueryWrapper extends AbsObjectWrapper<DownloadManager.Query> {
    public void Initialize() {
        setObject(new DownloadManager.Query());
    }

    public void SetFilterById(long id) {
        getObject().setFilterById(id);
    }
}
