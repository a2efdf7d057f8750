/* Stand-in for the MSA device-identifier SDK's native library, which MdidHelper's constructor
 * loads. The Java stand-in in com/bun/miitmdid needs no native code, so this library is empty. */
