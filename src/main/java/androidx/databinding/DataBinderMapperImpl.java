package androidx.databinding;

/**
 * The app's root mapper that DataBindingUtil loads: it merges the app module's mapper, which in
 * turn names the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private is enough, because DataBindingUtil in this same package creates it.
   */
  DataBinderMapperImpl() {
    // Only the app module's mapper is added here. Adding a dependency's mapper as well would
    // register it twice.
    addMapper(new com.selvador.ang.DataBinderMapperImpl());
  }
}
