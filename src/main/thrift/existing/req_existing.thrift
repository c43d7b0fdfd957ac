// The hand-written request classes in src/main/java (declared only, not generated); ids and types as in their code.

include "../base.thrift"
include "../req_nested.thrift"

namespace java com.telralor.api1.tf.req

struct AppointTcDto {
  1: string applyId
  2: string scheduleId
  3: string tcpoints
  4: string bookingDate
}

struct ConfigWalletParamsReq {
  1: base.ReqHeader header
  2: optional i32 hospitalId
  3: string passTypeId
  4: string teamId
  5: string certificationPassword
  6: optional i32 barCodeFormat
  7: string foregroundColor
  8: string backgroundColor
  9: binary logoContent
  10: binary iconContent
  11: binary stripContent
  12: binary certificationContent
  13: binary wwdrCertificationContent
}

struct FindHospsReq {
  1: base.ReqHeader header
  2: base.Page page
  3: string cityCode
  4: string cityName
  5: optional i32 specialtyId
  6: optional i32 hospType
  7: optional i32 hospLevel
  8: string hospName
  9: optional i32 comDeptId
  10: optional i32 isRecommend
  11: optional i32 orderBy
  12: optional i32 isOpened
  13: optional double currentLng
  14: optional double currentLat
  15: optional i32 isOpenReg
  16: optional i32 isOpenNet
}

struct GetDiagnosisReq {
  1: base.ReqHeader header
  2: string regNo
  3: string hisPatientId
  4: optional i32 hospId
}

struct GetOrderChargeReq {
  1: base.ReqHeader header
  2: optional i32 hospId
}

struct OrderRecipeReq {
  1: base.ReqHeader header
  2: optional i32 hospId
  3: optional i64 patientId
  4: string regNo
  5: set<i64> recipeIds
  6: optional i64 regId
  7: optional i32 recipeType
  8: list<req_nested.TcRecipeDetail> tcRecipeDetails
}

struct RegPointReq {
  1: base.ReqHeader header
  2: string pointId
  3: string pointName
  4: string pointDate
  5: string regLevelId
  6: string regLevelName
  7: optional i64 patientId
  8: optional i64 deptId
  9: optional i64 drId
  10: string visitTime
  11: optional i32 regType
  12: optional i32 hospitalId
  13: string hisDoctorId
  14: string hisDepartmentId
  15: string medInsType
  16: string specialDeptType
  17: string beginTime
  18: string endTime
  19: string diagnoseFee
  20: string regFee
  21: string noonId
  22: string noonName
  23: string hisDeptId
}

struct RegSignInDto {
  1: string hisRegNo
  2: string hisDeptId
  3: string outpatientId
}
