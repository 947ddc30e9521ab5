// Stand-in for VerticalRollingTextView's DataSetAdapter (com.xiaosu): turns each item of a list into the text to show.
package com.xiaosu;

import java.util.List;

public abstract class DataSetAdapter<T> {

    private final List<T> data;

    public DataSetAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract String text(T item);

    int count() {
        return data == null ? 0 : data.size();
    }

    String textAt(int position) {
        return text(data.get(position));
    }
}
