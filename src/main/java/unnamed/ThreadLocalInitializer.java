/*
 * ThreadLocal that fills each thread's value on its first get(), or after remove(), by calling
 * supplier.get().
 */
package unnamed;

public final class ThreadLocalInitializer extends ThreadLocal {
    public final androidx.emoji2.text.flatbuffer.a supplier;

    public ThreadLocalInitializer(androidx.emoji2.text.flatbuffer.a aVar) {
        this.supplier = aVar;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return this.supplier.get();
    }
}
