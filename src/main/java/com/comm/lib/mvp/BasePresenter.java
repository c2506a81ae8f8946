package com.comm.lib.mvp;

/**
 * Presenter with its model, created at construction, and its view, held between attachView and
 * detachView (null outside, so callbacks arriving after the screen closed must check it).
 */
public abstract class BasePresenter<V, M> implements IBasePresenter {
    /**
     * Field initializers run before the subclass constructor, so createModel must not use subclass
     * fields.
     */
    @SuppressWarnings("unchecked")
    protected M mModel = (M) createModel();
    private V view;

    protected abstract BaseModel createModel();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
