// Stand-in for RxHttp (not served here): a parser for the given types, or for its subclass's type argument.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {
    val types: Array<Type>

    constructor() {
        types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    constructor(vararg types: Type) {
        this.types = arrayOf(*types)
    }
}
