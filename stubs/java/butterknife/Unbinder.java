// Stand-in for the ButterKnife runtime (butterknife.Unbinder): undoes a binding made by ButterKnife.bind.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
