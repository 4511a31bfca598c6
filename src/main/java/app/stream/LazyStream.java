/*
 * Wraps one iterator and offers map plus three terminal operations that read from it. After
 * forEach or toList the iterator is exhausted, so a stream yields its elements once. map wraps
 * that same iterator object instead of copying it. close does nothing, so try-with-resources use
 * releases nothing.
 */
package app.stream;

import app.collect.ArrayCollector;
import app.collect.Marker;
import app.function.Action;
import app.function.ArrayFactory;
import app.function.Mapper;
import app.iter.IterableIterator;
import app.operator.MappingIterator;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LazyStream<T> implements Closeable {

    private final Iterator<? extends T> source;

    private LazyStream(Iterable<? extends T> collection) {
        this(null, new IterableIterator<>(collection));
    }

    /**
     * The Marker parameter is never read; callers in this class pass null.
     */
    LazyStream(Marker ignored, Iterator<? extends T> iterator) {
        this.source = iterator;
    }

    public static <T> LazyStream<T> of(Iterable<? extends T> collection) {
        Checks.checkNotNull(collection);
        return new LazyStream<>(collection);
    }

    public void forEach(Action<? super T> action) {
        while (source.hasNext()) {
            action.accept(source.next());
        }
    }

    /**
     * The returned stream wraps this stream's own source in a MappingIterator, so both streams
     * share one underlying iterator.
     */
    public <R> LazyStream<R> map(Mapper<? super T, ? extends R> mapper) {
        MappingIterator<? extends T, R> iterable = new MappingIterator<>(source, mapper);
        return new LazyStream<>(null, iterable);
    }

    @Override
    public void close() {
    }

    public <R> R[] toArray(ArrayFactory<R[]> generator) {
        return ArrayCollector.collect(source, generator);
    }

    /**
     * Returns a new ArrayList in iteration order; an empty or already drained source gives an
     * empty list.
     */
    public List<T> toList() {
        List<T> list = new ArrayList<>();
        while (source.hasNext()) {
            list.add(source.next());
        }
        return list;
    }
}
