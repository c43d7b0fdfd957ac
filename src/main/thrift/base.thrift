// Request and response headers and paging, shared by every call.

include "existing/base_existing.thrift"

namespace java com.telralor.api1.tf.base

struct Page {
  1: i32 pageNo
  2: i32 pageSize
  3: i64 total
}

struct ReqHeader {
  1: i32 appType
  2: string appVersion
  3: base_existing.Device device
  4: string nonce
  5: string signature
  6: i64 timestamp
  7: string token
  8: i64 userId
}

struct RespHeader {
  1: string msg
  2: i32 status
}
