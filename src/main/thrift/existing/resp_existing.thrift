// The hand-written response classes in src/main/java (declared only, not generated); ids and types as in their code.

include "../base.thrift"
include "../resp_nested.thrift"

namespace java com.telralor.api1.tf.resp

struct ActivityDto {
  1: string actId
  2: string title
  3: string desc
  4: optional i32 sessionNo
  5: string drName
  6: string drTitle
  7: string drDept
  8: string dcDrId
  9: string drId
  10: string drSpecialty
  11: string timeStart
  12: string timeEnd
  13: string roomId
  14: string bgPic
  15: optional list<resp_nested.UserInfoDto> attendees
  16: string suitPeople
  17: string model
  18: string drHead
  19: string timeshow
  20: string gender
  21: string hospName
  22: string language
  23: string timId
  24: string videoUrl
  25: string logo
}

struct AppointmentDto {
  1: string deptName
  2: string docName
  3: string patientName
  4: optional i64 regId
  5: string regDate
  6: string hisRegId
}

struct BillDto {
  1: string hospitalName
  2: string patientName
  3: optional i32 tradeType
  4: optional i32 orderType
  5: string tradeFee
  6: string tradeStatus
  7: string tradeTime
  8: string tradeNo
  9: string tradeDesc
  10: string payWayType
  11: string orderNo
}

struct BizPatientMedMapping {
  1: string patientName
  2: string hisPatientId
  3: optional i32 hospitalId
  4: optional i64 id
  5: optional i64 patientId
  6: optional i32 enable
  7: optional i32 appKind
  8: optional i32 appType
  9: string bindDate
  10: string hospitalName
  11: string markNo
  12: string markType
  13: string barCode
  14: string isDefault
}

struct ChargeInfoDto {
  1: string patientName
  2: string markType
  3: string markNo
  4: string chargeDate
}

struct ConsultationDto {
  1: string docName
  2: string docId
  3: i64 patientId
  4: i32 serviceType
  5: string tImId
  6: i32 roomId
  7: string consultTime
  8: string fee
  9: string deptName
  10: string patientName
  11: string patientHead
  12: i32 gender
  13: i32 status
  14: string consultationId
  15: i32 evalStatus
  16: string drId
  17: string drTImId
}

struct ConsultsDto {
  1: string docName
  2: string docImg
  3: string hospName
  4: string deptName
  5: string consultPatient
  6: string consultDate
  7: string complaint
  8: optional i32 consultStatus
  9: optional i32 consultType
  10: optional i64 consultId
  11: optional i32 patientGender
  12: optional i32 billStatus
}

struct ContractInfo {
  1: string contractID
  2: string signFlg
  3: DrTeamDto team
  4: i32 contractDuration
  5: string contractDate
  6: list<resp_nested.DwellerInfoDto> dwellerInfos
  7: list<resp_nested.PackageInfoDto> packageInfos
}

struct ContrastResultDto {
  1: string hisPhysicalNo
  2: string physicalDate
  3: string itemResult
  4: string itemUnit
  5: string itemDiagnosis
  6: string suggestionTitle
  7: string suggestionContent
  8: string refRange
  9: optional double refMaximum
  10: optional double refMinimum
  11: string resultFlag
}

struct ContrastSummaryDto {
  1: string hisPhysicalNo
  2: string physicalDate
  3: string summary
}

struct DeptDto {
  1: string deptName
  2: optional i32 hospId
  3: optional i64 deptId
  4: string notice
  5: string hisDeptId
  6: string hisParentId
  7: string gradeCode
  8: list<DeptDto> childDepts
  9: string location
  10: optional i32 isBranch
  11: string deptDesc
  12: string branchId
  13: string branchName
  14: string deptImg
}

struct DiagDto {
  1: list<string> symptoms
  2: string diseaseName
  3: list<resp_nested.Dept> depts
  4: string likelihood
  5: i64 diseaseId
}

struct DrTeamDto {
  1: string teamID
  2: string teamName
  3: string teamDesc
  4: string orgcode
  5: list<resp_nested.DrTeamMemberDto> teamMembers
  6: string serviceScope
}

struct EmrPatientDto {
  1: string patientId
  2: string patientName
  3: string bornDate
  4: string gender
  5: string marriage
  6: string patientHead
  7: string criticalIllness
  8: string allergicHistory
  9: string familyHistory
  10: string presentIllness
  11: string historyIllness
  12: string physiqueFeature
}

struct EmrRegDto {
  1: string regType
  2: string medType
  3: string regFee
  4: string totalFee
  5: string regId
  6: string regNo
  7: string cardNo
  8: string hospName
  9: string deptName
  10: string drName
  11: string medDate
  12: string symptom
  13: string pointName
}

struct EvaluationDto {
  1: i64 evaluationId
  2: i32 patientGender
  3: string patientAvatarUrl
  4: string patientName
  5: i32 evaluationType
  6: i32 appointType
  7: string departmentName
  8: string doctorName
  9: string visitTime
  10: i32 evaluationStatus
  11: string timeEvaluated
  12: i64 doctorId
  13: i64 patientId
  14: string bizId
}

struct FindDoctorOutput {
  1: string docId
  2: string docName
  3: string hospId
  4: string hospName
  5: string hospType
  6: string hospLevel
  7: string deptName
  8: string levelName
  9: string remark
  10: string headImg
  11: string desc
  12: string flowers
  13: string totalVisits
  14: string isExpert
  15: string isRegisted
  16: string evaluation
  17: string isConsulted
  18: string hospAbbrName
  19: string diamonds
  20: string titleStatus
  21: string qualStatus
  22: string gender
  23: string consPrice
  24: string isReviewPic
  25: string revPrice
  26: string isVideoCons
  27: string videoPrice
  28: optional i64 consVisits
  29: optional i32 rmngNum
  30: optional i32 onlineConsultStatus
  31: optional i32 onlineConsultVisits
  32: double onlineConsultPrice
  33: string branchName
  34: string hospitalName
}

struct GetConsultResp {
  1: base.RespHeader header
  2: string overTime
  3: optional i32 chatCount
  4: string complaint
  5: list<string> consultImgs
  6: optional i64 doctorId
  7: string closeTime
  8: string contactNo
  9: optional i64 evaluationId
  10: optional i32 maxConsultTime
  11: optional i32 maxConsultTimeUnit
  12: optional i32 maxCloseTime
  13: optional i32 maxCloseTimeUnit
  14: optional i32 consultStatus
  15: optional i32 finishType
  16: list<string> patientLabels
  17: string patientName
  18: i32 doctorGender
  19: string doctorHeadUrl
  20: optional i32 evalstatus
  21: i32 patientGender
  22: string consultRemark
  23: optional i32 billStatus
  24: string txGroupId
  25: optional i32 hospitalId
}

struct GetReportResp {
  1: base.RespHeader header
  2: string reportType
  3: string patientName
  4: string checkDate
  5: string confirmDate
  6: string checkDrName
  7: string confirmDrName
  8: string diagnosis
  9: string desc
  10: string summary
  11: list<resp_nested.LisItemDto> lisItems
  12: string equipment
  13: string inspectionItem
  14: string operDrName
  15: string operDeptName
  16: string hospitalName
  17: binary imgData
}

struct HospitalDto {
  1: optional i32 parentId
  2: optional i32 subHospital
  3: optional i32 hospitalId
  4: string hospitalName
  5: optional i32 hospitalType
  6: optional i32 hospitalLevel
  7: string address
  8: string cityCode
  9: string districtCode
  10: optional double latitude
  11: optional double longitude
  12: optional i64 patientOnline
  13: optional i64 dailyVisit
  14: string contactNo
  15: string contactStaff
  16: string cloudConsent
  17: string cloudNotice
  18: string hospitalDesc
  19: string remark
  20: string specialNotice
  21: string medicalGuide
  22: string medCardGuide
  23: string bookNotice
  24: string checkNotice
  25: string inpatientNotice
  26: string otherNotice
  27: optional i32 availability
  28: string serviceCode
  29: string doctorServiceCode
  30: optional double evaluation
  31: optional i64 evaluationCount
  32: string logo
  33: string backgroundImage
  34: string staticMap
  35: optional i32 medInsuranceAssigned
}

struct InpatientDetailFee {
  1: string feeDate
  2: string totalPrice
  3: list<resp_nested.InpatientTypeFee> typeFees
}

struct MedCardDto {
  1: string hospId
  2: string hospName
  3: string patientId
  4: string markTypeId
  5: string markTypeName
  6: string markNo
  7: string cardNo
  8: string hospLogo
  9: optional i32 isDefault
  10: optional i64 cardId
  11: string patientName
  12: optional i32 markSubType
  13: string balance
  14: string limits
  15: string createTime
  16: string barCode
  17: optional i32 canCharge
  18: optional i32 needPwd
}

struct MedInfoByGuideDto {
  1: string medDate
  2: string patient
  3: string hospName
  4: string dept
  5: string dr
  6: string patientId
  7: string pointName
  8: string cardNo
}

struct OperationInfoDto {
  1: optional string operationApplyId
  2: optional string operationName
  3: optional string operationDate
  4: optional string roomName
  5: optional string platformNum
  6: optional string operationState
  7: optional string patientCid
  8: optional string cardNo
  9: optional string operationDocId
  10: optional string operationDocName
  11: optional list<resp_nested.OperationAssistantDto> operationAssistants
  12: optional string anesthesiaDocId
  13: optional string anesthesiaDocName
  14: optional string anesthesiaMethod
  15: optional list<resp_nested.OperationWashHandNurseDto> operationWashHandNurse
  16: optional list<resp_nested.OperationPatrolNurseDto> operationPatrolNurses
  17: optional string operationUseTime
  18: optional string bedNo
  19: optional string patientName
  20: optional string patientGender
  21: optional string patientAge
  22: optional string deptName
  23: optional string diagnose
  24: optional string operationSource
}

struct OutpatientCardDto {
  1: string markType
  2: string markName
  3: string markNo
}

struct PatientDto {
  1: string userId
  2: string patientId
  3: string headImg
  4: string name
  5: string gender
  6: string phoneNo
  7: string papersNo
  8: string papersTypeId
  9: string bornDate
  10: string address
  11: string cardNo
  12: string inpatientNo
  13: string cardCount
  14: string inpatientCount
  15: string patientHead
  16: string barCode
  17: string isChild
  18: string medInsCardNo
  19: optional double height
  20: optional double weight
  21: optional i32 married
  22: string familyMedicalHistory
  23: string allergyHistory
  24: string nation
}

struct PhysicalComboDto {
  1: optional i32 reportType
  2: string comboName
  3: string summary
  4: string checkDrName
  5: string checkTime
  6: optional i32 queueNo
  7: string applicationNo
  8: string departmentName
  9: string pacsDescription
  10: list<resp_nested.ComboItemDto> comboItemList
  11: list<string> pacsImageUrls
}

struct PhysicalReportInfo {
  1: string physicalDate
  2: string packagesName
  3: string physicalID
  4: string customerID
  5: optional i32 reportStatus
}

struct PrepayinDto {
  1: string cardNo
  2: string happenNo
  3: string name
  4: string sexCode
  5: string idenno
  6: string birthday
  7: string mcardno
  8: string branchName
  9: string inDeptCode
  10: string inDeptName
  11: string diagName
  12: string deptCode
  13: string deptName
  14: string operDate
  15: string nurseCellCode
  16: string preState
  17: string doctorCode
  18: string doctorName
  19: string isHaveBedNo
}

struct RecipeDto {
  1: string regNo
  2: string recipeNo
  3: string recipeId
  4: string recipeDate
  5: string recipeFee
  6: string payStatus
  7: string recipeDrName
  8: optional i32 medicalCount
  9: optional i32 nonMedicalCount
  10: list<RecipeItemDto> recipeItems
  11: string pubFee
  12: string sumFee
  13: string agrprescriptionId
  14: string clinicPayWay
  15: string applyId
  16: i32 tcAppointStatus
  17: resp_nested.EInvoiceInfo eInvoiceInfo
}

struct RecipeItemDto {
  1: string recipeType
  2: string itemName
  3: string dose
  4: string frequency
  5: string usage
  6: string dosage
  7: string dosageSpec
  8: string itemNum
  9: string itemSpec
  10: string itemPrice
  11: string itemFee
  12: string execDeptName
  13: string execStatus
  14: string execLocation
  15: string feeType
  16: list<string> pics
  17: string execStatusName
  18: string clinicPayWay
  19: string execTime
}
