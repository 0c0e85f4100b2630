// Stand-in for kotlinx.io.RawSource under its renamed name: a source of bytes, read and closed through kotlinx-io.
package I2

import kotlinx.io.RawSource

interface b_2 : RawSource
