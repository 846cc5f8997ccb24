// Stand-in for the support library's AsyncTaskLoader under its obfuscated name: a real
// android.support.v4.content.AsyncTaskLoader (so the real LoaderManager drives it) whose loader
// callbacks hand on to the one-letter members that subclasses override and call.
package android.support.v4.a;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class a extends AsyncTaskLoader {
    public a(Context context) {
        super(context);
    }

    /** loadInBackground */
    public abstract Object d();

    /** onLoadInBackground */
    protected Object e() {
        return super.onLoadInBackground();
    }

    /** onStartLoading */
    protected void k() {
    }

    /** onStopLoading */
    protected void n() {
    }

    /** onReset */
    protected void r() {
    }

    /** forceLoad */
    public void l() {
        super.forceLoad();
    }

    /** onContentChanged */
    public void v() {
        super.onContentChanged();
    }

    /** takeContentChanged */
    public boolean s() {
        return super.takeContentChanged();
    }

    /** deliverResult */
    public void b(Object data) {
        super.deliverResult(data);
    }

    /** onCanceled */
    public void a(Object data) {
        super.onCanceled(data);
    }

    /** cancelLoad */
    public boolean b() {
        return super.cancelLoad();
    }

    /** getContext */
    public Context f() {
        return super.getContext();
    }

    /** isStarted */
    public boolean g() {
        return super.isStarted();
    }

    /** isReset */
    public boolean i() {
        return super.isReset();
    }

    @Override
    public Object loadInBackground() {
        return d();
    }

    @Override
    protected Object onLoadInBackground() {
        return e();
    }

    @Override
    public void forceLoad() {
        l();
    }

    @Override
    protected void onStartLoading() {
        k();
    }

    @Override
    protected void onStopLoading() {
        n();
    }

    @Override
    protected void onReset() {
        r();
    }

    @Override
    public void deliverResult(Object data) {
        b(data);
    }

    @Override
    public void onCanceled(Object data) {
        a(data);
    }
}
