// Device: declared only; its class is the hand-written com.telralor.api1.tf.base.Device (not generated).

namespace java com.telralor.api1.tf.base

struct Device {
  1: string deviceId
  2: string deviceName
  3: string osName
}
